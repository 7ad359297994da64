/*
 * Plain holder that setFacebookLoginRequest fills in part; makeCutomerLoginRequest copies all five
 * fields into a LoginRequest, where the null ones are left out of the body.
 */
package com.galnevel.Blanchards.Models;

/** What a sign-in needs: the account, how it signs in (E: e-mail, F: Facebook, LT: loyalty) and from where. */
public class LoginModel {
    /**
     * The only field the Facebook path fills besides loginType.
     */
    private String emailId;
    private String password;
    private String loginType;
    private String IPAddress;
    private String specdata;

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getIPAddress() {
        return IPAddress;
    }

    public void setIPAddress(String IPAddress) {
        this.IPAddress = IPAddress;
    }

    public String getSpecdata() {
        return specdata;
    }

    public void setSpecdata(String specdata) {
        this.specdata = specdata;
    }
}
