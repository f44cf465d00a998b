/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.torraren.smart.modules.dynamic.detail;

public class DynamicDetailView {
}
