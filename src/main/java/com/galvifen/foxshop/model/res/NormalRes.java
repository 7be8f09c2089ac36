/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.galvifen.foxshop.model.res;

public class NormalRes {
}
