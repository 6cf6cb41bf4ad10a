// Plain stand-in for the drawing library's text data: the text a shape carries (see TextFrame).
package com.tf.drawing;

public class TextData {
}
