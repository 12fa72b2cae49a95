/*
 * Part of the replacement backend (see BackendServer): the account API: sign-in, sign-up, devices, passwords, profile and social connections.
 */
package peeqr.backend;

final class AccountRoutes {

    AccountRoutes(BackendServer server) {
    }
}
