/*
 * Declares an empty model type with no fields, constructors or methods.
 */
package com.weltarex.estet.api.model;

public class ReservedCountResponse {



}
