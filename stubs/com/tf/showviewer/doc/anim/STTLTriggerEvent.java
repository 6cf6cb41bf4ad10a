// Plain stand-in for the presentation host's trigger event of a time condition (onBegin, onEnd, begin, end, onClick, onDblClick, onMouseOver, onMouseOut, onNext, onPrev, onStopAudio).
package com.tf.showviewer.doc.anim;

public enum STTLTriggerEvent {
    ON_BEGIN, ON_END, BEGIN, END, ON_CLICK, ON_DOUBLE_CLICK, ON_MOUSE_OVER, ON_MOUSE_OUT,
    ON_NEXT, ON_PREVIOUS, ON_STOP_AUDIO
}
