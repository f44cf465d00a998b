// Stand-in for the zhiyicx framework's SystemConfigBean (not served by any registry): the server's bootstrap settings
// that the register screens read.
package com.zhiyicx.baseproject.base;

import java.io.Serializable;

public class SystemConfigBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private SiteBean site = new SiteBean();
    private RegisterSettingsBean registerSettings = new RegisterSettingsBean();

    public SiteBean getSite() { return site; }
    public void setSite(SiteBean site) { this.site = site; }
    public RegisterSettingsBean getRegisterSettings() { return registerSettings; }
    public void setRegisterSettings(RegisterSettingsBean registerSettings) { this.registerSettings = registerSettings; }

    public static class SiteBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /** Mail domains (or addresses) the site reserves for its own accounts. */
        private String client_email = "";

        public String getClient_email() { return client_email; }
        public void setClient_email(String client_email) { this.client_email = client_email; }
    }

    public static class RegisterSettingsBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /** "all", "mobile-only" or "mail-only". */
        private String method = "all";
        private boolean showTerms = true;

        public String getMethod() { return method; }
        public void setMethod(String method) { this.method = method; }
        public boolean hasShowTerms() { return showTerms; }
        public void setShowTerms(boolean showTerms) { this.showTerms = showTerms; }
    }
}
