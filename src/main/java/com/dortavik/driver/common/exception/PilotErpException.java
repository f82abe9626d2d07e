/*
 * Checked exception that keeps its message in its own field and returns it from getMessage.
 */
package com.dortavik.driver.common.exception;

public class PilotErpException extends Exception{
    private String message;


    public PilotErpException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public String getMessage(){
        return  this.message;
    }

}
