/*
 * Hand-run check that builds a small document list and prints the CSV text
 * DriverBusinessUtils.createCSV produces for the documentNumber property.
 */
package com.dortavik.client;

import com.dortavik.driver.common.enums.DriverDocumentType;
import com.dortavik.driver.common.model.DriverDocument;
import com.dortavik.driver.common.util.DriverBusinessUtils;

import java.util.ArrayList;
import java.util.List;

public final class TestUtils {

  public static void main(String[] args) {
    createCSV();
  }

  /**
   * Builds four documents, looking each type up by its label, and prints the result of
   * DriverBusinessUtils.createCSV.
   */
  public static void createCSV() {
    List<DriverDocument> driverDocuments = new ArrayList<DriverDocument>();
    DriverDocument driverDocument = new DriverDocument();
    // getFromStatus ignores case, so "Driving Licence" finds DRIVING_LICENCE; a label matching
    // nothing would leave the type null.
    driverDocument.setDocumentType(DriverDocumentType.getFromStatus("Driving Licence"));
    driverDocument.setDocumentNumber("DL1234");
    driverDocuments.add(driverDocument);
    
    driverDocument = new DriverDocument();
    driverDocument.setDocumentType(DriverDocumentType.getFromStatus("PAN Card"));
    driverDocument.setDocumentNumber("PN1234");
    driverDocuments.add(driverDocument);
    
    driverDocument = new DriverDocument();
    driverDocument.setDocumentType(DriverDocumentType.getFromStatus("Voter ID"));
    // This entry has no number, so the output shows how createCSV treats a null property value.
    driverDocument.setDocumentNumber(null);
    driverDocuments.add(driverDocument);
    
    driverDocument = new DriverDocument();
    driverDocument.setDocumentType(DriverDocumentType.getFromStatus("Aadhar Card"));
    driverDocument.setDocumentNumber("AC1234");
    driverDocuments.add(driverDocument);
    
    // The printed text depends on createCSV alone; nothing here checks it.
    System.out.println(DriverBusinessUtils.createCSV(driverDocuments, "documentNumber"));
  }

}
