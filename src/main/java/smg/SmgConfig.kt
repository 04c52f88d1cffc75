package smg

/**
 * The SMG (token server) settings from the user config's "smgConfig" object.
 */
data class SmgConfig(val name: String?, val serverUrl: String?, val realm: String?, val mobileClientId: String?)
