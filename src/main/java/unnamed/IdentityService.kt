/*
 * Declares the identity service type, which has no members.
 */
package unnamed

interface IdentityService
