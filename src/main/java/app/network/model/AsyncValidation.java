/*
 * Empty target type for a form field's validationAsync object, so Gson drops whatever keys that
 * object holds.
 */
package app.network.model;

public class AsyncValidation {

}
