// Stands in for the app's MVVMHabit fork: the envelope of every API answer ({"code", "message", "body"}).
package me.goldze.mvvmhabit.http;

/**
 * The server's answer: code 0 means success, any other code names the failure and message says why.
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T body;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
