package login

/**
 * Body of the SMG mobile token login: the user's identity (user@domain) and device ticket.
 */
class UserCredentials(val identity: String, val ticket: String)
