/*
 * Four document categories; the trailing comma after EXIT is legal Java.
 */
package com.dortavik.driver.common.enums;

public  enum DriverDocumentCategory {

    ONBOARDING, INSURANCE,POLICIES,EXIT,
}
