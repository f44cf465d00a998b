/*
 * Keeps one shared sensitivity and reserve pair in a process-wide instance returned by Instant.
 * setResult writes both fields under the instance lock, and getResult returns a fresh copy taken
 * under the same lock, so readers never see one field updated without the other.
 */
package com.example.jjhome.network.entity;

public class MyBodySensity {

    public static MyBodySensity myRecodeMode = new MyBodySensity();

    public static MyBodySensity Instant() {
        return myRecodeMode;
    }

    BodySensityResult mBodySensityResult=new BodySensityResult();

    public class BodySensityResult
    {
        public String sensitivity;
        public String reserve;
    }

    public void setResult(String mode,String reserve)
    {
        synchronized (this) {
            mBodySensityResult.sensitivity=mode;
            mBodySensityResult.reserve=reserve;
        }
    }

    public BodySensityResult getResult()
    {
        BodySensityResult temp = new BodySensityResult();
        synchronized (this){
            temp.sensitivity = mBodySensityResult.sensitivity;
            temp.reserve = mBodySensityResult.reserve;
        }

        return temp;
    }

}
