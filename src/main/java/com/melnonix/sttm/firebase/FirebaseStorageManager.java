/*
 * Declares a class with no fields and no methods, so it carries no state or behavior.
 */
package com.melnonix.sttm.firebase;

public class FirebaseStorageManager {
}
