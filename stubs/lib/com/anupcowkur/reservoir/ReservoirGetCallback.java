/* Stand-in for Reservoir (com.anupcowkur.reservoir), which Maven Central does not serve. */
package com.anupcowkur.reservoir;

public interface ReservoirGetCallback<T> {
    void onSuccess(T object);

    void onFailure(Exception e);
}
