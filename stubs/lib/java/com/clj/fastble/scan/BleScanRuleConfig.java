// Stand-in for FastBle's BleScanRuleConfig (com.clj.fastble is not served by any registry): the scan time-out.
package com.clj.fastble.scan;

public class BleScanRuleConfig {
    private long mScanTimeOut = 10000;

    public long getScanTimeOut() {
        return mScanTimeOut;
    }

    public static class Builder {
        private long mScanTimeOut = 10000;

        public Builder setScanTimeOut(long timeOut) {
            mScanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.mScanTimeOut = mScanTimeOut;
            return config;
        }
    }
}
