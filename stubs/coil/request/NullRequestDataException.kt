/** Stand-in for the Coil image library's exception: a request whose data is null. */
package coil.request

class NullRequestDataException : RuntimeException("The request's data is null.")
