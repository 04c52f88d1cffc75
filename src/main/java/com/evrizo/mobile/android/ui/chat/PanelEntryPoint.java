/*
 * Empty marker type that PanelBaseFragment casts its component to.
 */
package com.evrizo.mobile.android.ui.chat;

public interface PanelEntryPoint {
}
