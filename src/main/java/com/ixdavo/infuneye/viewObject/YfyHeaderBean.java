package com.ixdavo.infuneye.viewObject;

/**
 * The header of a response: the token the server issued for the user.
 */
public class YfyHeaderBean {
    private TokenBean token;

    public TokenBean getToken() {
        return token;
    }

    public void setToken(TokenBean token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints only the access token, or null when there is no token.
        return "YfyHeaderBean{token=" + (token == null ? null : token.getAccessToken()) + "}";
    }
}
