/*
 * Non-instantiable holder whose nested ServerLoginRequest carries the username and password for
 * login; both are set once in the constructor and cannot change.
 */
package com.jalvavo.user.data.network.model;

/**
 * Holder of the login request types.
 */
public class LoginRequest {

    private LoginRequest() {
    }

    public static class ServerLoginRequest {

        private String uname;

        private String pass;

        public ServerLoginRequest(String uname, String pass) {
            this.uname = uname;
            this.pass = pass;
        }

        public String getUname() {
            return uname;
        }

        public String getPass() {
            return pass;
        }
    }
}
