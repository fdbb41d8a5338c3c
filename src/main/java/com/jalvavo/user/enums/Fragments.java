package com.jalvavo.user.enums;

/**
 * Screens MainActivity's presenter can be asked to switch to.
 */
public enum Fragments {
    MAINN
}
