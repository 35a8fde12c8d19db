/*
 * Declares an empty public class with no fields or methods.
 */
package com.melnonix.sttm.info.you_tube;

public class YouTubeError{
}
