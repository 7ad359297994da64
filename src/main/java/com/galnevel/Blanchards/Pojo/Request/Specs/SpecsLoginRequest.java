/*
 * Setter-only holder of an API key, an e-mail and a password; having no getters, it is read only
 * by serialization.
 */
package com.galnevel.Blanchards.Pojo.Request.Specs;

public class SpecsLoginRequest {
    private String apiKey;
    private String email;
    private String password;

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
