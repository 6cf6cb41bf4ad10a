/*
 * Wraps one JMF Player together with the screen bounds of its visual and a lazily made
 * LoadingSpinner that stands in for the visual until the player is realized. attach puts the
 * spinner on the ZoomablePanel. Once the player is realized, play swaps the spinner for the
 * player's visual component and starts playback. stopAndDetach and stopAndHide take things down
 * again. Most operations do nothing until the player has reached a realized state.
 */
package com.tf.xshow;

import com.tf.xshow.swing.ZoomablePanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;

import javax.media.Controller;
import javax.media.Player;
import javax.media.Time;

class PlayerEntry {
  private final Player player;
  
  /**
   * Null bounds keep any component from being added to the screen; see moveComponent.
   */
  private Rectangle bounds;
  
  private LoadingSpinner panel;
  
  PlayerEntry(Player player, Rectangle bounds) {
    this.player = player;
    this.bounds = bounds;
  }
  
  /**
   * Unlike stopAndDetach, this stops the player whatever its state and leaves the visual on
   * screen, only hiding and stopping the spinner.
   */
  void stopAndHide() {
    if (this.panel != null) {
      this.panel.setVisible(false);
      this.panel.stop();
    } 
    this.player.stop();
  }
  
  void play(ZoomablePanel screen) {
    if (isRealized()) {
      // A clip that has reached its end is rewound to zero before starting, so it plays again
      // instead of ending at once.
      if (isAtEnd())
        rewind(); 
      reattachVisual(screen);
      this.player.start();
    } 
  }
  
  void stopAndDetach(ZoomablePanel screen) {
    if (isRealized()) {
      this.player.stop();
      detachVisual(screen);
      rewind();
    } 
  }
  
  void stop() {
    if (isRealized())
      this.player.stop(); 
  }
  
  void seekTo(long seconds) {
    if (isRealized()) {
      this.player.setMediaTime(new Time((double) seconds));
    } 
  }
  

  void setVolume(float volume) {
    if (isRealized())
      this.player.getGainControl().setLevel(volume); 
  }
  
  void setBounds(Rectangle bounds) {
    this.bounds = bounds;
  }
  
  void attach(ZoomablePanel screen) {
    attachPanel(screen);
  }
  
  private void rewind() {
    if (isRealized())
      this.player.setMediaTime(new Time(0L)); 
  }
  
  boolean isStarted() {
    return (getState() == Controller.Started);
  }
  
  boolean isPanelVisible() {
    return (this.panel != null && this.panel.isVisible());
  }
  
  private Component getVisualComponent() {
    return isRealized() ? this.player.getVisualComponent() : null;
  }
  
  private void reattachVisual(ZoomablePanel screen) {
    if (this.panel != null) {
      moveComponent(this.panel, screen, false);
      this.panel.stop();
    } 
    moveComponent(getVisualComponent(), screen, true);
  }
  
  private void detachVisual(ZoomablePanel screen) {
    moveComponent(getVisualComponent(), screen, false);
  }
  
  private void attachPanel(ZoomablePanel screen) {
    if (this.panel == null)
      this.panel = new LoadingSpinner(); 
    Component visual = getVisualComponent();
    if (visual != null)
      moveComponent(visual, screen, false); 
    moveComponent(this.panel, screen, true);
    this.panel.start();
  }
  
  /**
   * Attaching is skipped when the component already sits on this screen or the bounds are null.
   * Detaching happens only when this screen is the component's parent, so repeated calls change
   * nothing.
   */
  private void moveComponent(Component component, ZoomablePanel screen, boolean attach) {
    if (component != null) {
      Container parent = component.getParent();
      if (attach) {
        if ((parent == null || !parent.equals(screen)) && this.bounds != null)
          screen.addComponent(component, this.bounds); 
      } else if (parent != null && parent.equals(screen)) {
        screen.removeComponent(component);
      } 
    } 
  }
  
  boolean isRealized() {
    switch (getState()) {
      // Realized up to Started count as realized; any other state counts as unrealized.
      case Controller.Unrealized:
      case Controller.Realizing:
        return false;
      case Controller.Realized:
      case Controller.Prefetching:
      case Controller.Prefetched:
      case Controller.Started:
        return true;
    } 
    return false;
  }
  
  private int getState() {
    return this.player.getState();
  }
  
  boolean isAtEnd() {
    Time position = this.player.getMediaTime();
    Time length = this.player.getDuration();
    // Positions are compared in nanoseconds, and a position at or past the duration counts as the
    // end.
    return (position.getNanoseconds() >= length.getNanoseconds());
  }
  
  Player getPlayer() {
    return this.player;
  }
}
