/*
 * Declares a getter and setter for one String url field.
 */
package io.realm;

public interface o4_2 {
    public String realmGet$url();
    public void realmSet$url(String url);
}
