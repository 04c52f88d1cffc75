/*
 * Holds one process-wide UUID in a mutable static field, which stays null until assigned.
 */
package com.evrizo.mobile.android;

import java.util.UUID;

public final class IdentityHolder {
    public static UUID uuid;
}
