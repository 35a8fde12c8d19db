/*
 * Selects whether the cast screen shows verse text or an image.
 */
package com.melnonix.sttm.cast.remote;

public enum CastMode {SHABAD, IMAGE}
