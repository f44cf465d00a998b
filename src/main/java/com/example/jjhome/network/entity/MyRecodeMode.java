/*
 * Holds one mode and reserve string pair in a shared static instance from Instant. setResult
 * replaces both under the object's lock, and getResult copies them under the same lock into a new
 * result object that callers may keep or change.
 */
package com.example.jjhome.network.entity;

public class MyRecodeMode {

    public static MyRecodeMode myRecodeMode = new MyRecodeMode();

    public static MyRecodeMode Instant() {
        return myRecodeMode;
    }

    RecodeModeResult mRecodeModeResult=new RecodeModeResult();

    public class RecodeModeResult
    {
        public String mode;
        public String reserve;
    }

    public void setResult(String mode,String reserve)
    {
        synchronized (this) {
            mRecodeModeResult.mode=mode;
            mRecodeModeResult.reserve=reserve;
        }
    }

    public RecodeModeResult getResult()
    {
        RecodeModeResult temp = new RecodeModeResult();
        synchronized (this){
            temp.mode = mRecodeModeResult.mode;
            temp.reserve = mRecodeModeResult.reserve;
        }

        return temp;
    }

}
