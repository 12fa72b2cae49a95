/*
 * Part of the replacement backend (see BackendServer): the upload bucket (S3 form POST) and the media hosts that serve what was uploaded.
 */
package peeqr.backend;

final class UploadRoutes {

    UploadRoutes(BackendServer server) {
    }
}
