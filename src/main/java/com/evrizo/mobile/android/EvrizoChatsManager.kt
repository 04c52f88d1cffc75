package com.evrizo.mobile.android

import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO

/**
 * Object responsible for managing the enabled chat types within the application.
 */
object EvrizoChatsManager {
    /**
     * Changes made through setChatTypeEnabled keep each type at most once. An empty list means no
     * chat is available to any contact.
     */
    val enabledChatTypes = ArrayList<ChatType>()

    /**
     * Enum representing the different types of chats available in the application.
     */
    enum class ChatType {
        // The initializer never adds NONE.
        NONE,
        LEGACY_CHAT,
        MATRIX_CHAT
    }

    /**
     * True only when the contact is reachable under the configured user domain and at least one
     * chat type is enabled. Linked-org collaboration defaults to off.
     */
    fun isChatAvailableFor(contactDTO: ContactDTO): Boolean {
        val isLinkedCollaborationEnabled =
            MobileConfig.getInstance().getBoolean(
                MobileConfig.Keys.FeatureLinkedOrgCollaboration, false
            )
        val reachableVia = contactDTO.isReachableVia(
            MobileConfig.getInstance().getString(MobileConfig.Keys.UserDomain, ""),
            isLinkedCollaborationEnabled
        )
        if (reachableVia && enabledChatTypes.isNotEmpty()) {
            return true
        }
        return false
    }

    fun isChatFeatureEnabled(): Boolean {
        // A missing key reads as disabled.
        return MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureChat, false)
    }

    /**
     * Sets the enabled state of a specific chat type.
     *
     * @param chatType The type of chat to enable or disable.
     * @param isEnabled Boolean flag indicating whether the chat type should be enabled (true) or disabled (false).
     * If true, adds the chat type to the list if it's not already present.
     * If false, removes the chat type from the list.
     */
    fun setChatTypeEnabled(chatType: ChatType, isEnabled: Boolean) {
        if (isEnabled) {
            // Add to the enabled list if not already present
            if (!enabledChatTypes.contains(chatType)) {
                enabledChatTypes.add(chatType)
            }
        } else {
            // Remove from the enabled list
            enabledChatTypes.remove(chatType)
        }
    }

    /**
     * Runs on first access to this object and reads EvrizoApplication.instance, so touching the
     * object before EvrizoApplication.onCreate throws.
     */
    init {
        val isChatEnabled = MenuSettingsLoader.getInstance().isMenuItemVisible(
            EvrizoApplication.instance,
            "menu_chats"
        )
        val isMatrixChatEnabled = MenuSettingsLoader.getInstance().isMenuItemVisible(
            EvrizoApplication.instance,
            "menu_matrix_chats"
        )
        if (isChatEnabled) {
            setChatTypeEnabled(ChatType.LEGACY_CHAT, true)
        }
        if (isMatrixChatEnabled) {
            setChatTypeEnabled(ChatType.MATRIX_CHAT, true)
        }
    }
}
