/*
 * Empty marker type that ModalBaseFragment casts its component to.
 */
package com.evrizo.mobile.android.ui.chat;

public interface FragmentEntryPoint {
}
