package com.jalnelix.police.assistant.net;

/**
 * The envelope of every backend reply: {"response_params": {...}}.
 */
public class ResponseModel {
    private ResponseParamsBean response_params;

    public ResponseModel() {
    }

    public ResponseParamsBean getResponse_params() {
        return response_params;
    }

    public void setResponse_params(ResponseParamsBean response_params) {
        this.response_params = response_params;
    }

    /**
     * error_code 0 means success. data is what the call returns: a JSON array as parsed, or a list
     * set in code; callers read it back through toString().
     */
    public static class ResponseParamsBean {
        private int error_code;
        private String message;
        private boolean success;
        private int currentid;
        private Object data;

        public ResponseParamsBean() {
        }

        public int getError_code() {
            return error_code;
        }

        public void setError_code(int error_code) {
            this.error_code = error_code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public int getCurrentid() {
            return currentid;
        }

        public void setCurrentid(int currentid) {
            this.currentid = currentid;
        }

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }
    }
}
