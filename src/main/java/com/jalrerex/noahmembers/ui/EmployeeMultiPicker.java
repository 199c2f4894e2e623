/*
 * Declares EmployeeMultiPicker as a class with no fields, constructors or methods.
 */
package com.jalrerex.noahmembers.ui;

public class EmployeeMultiPicker
{
}
