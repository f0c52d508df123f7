/* Stand-in for Reservoir (com.anupcowkur.reservoir), which Maven Central does not serve. */
package com.anupcowkur.reservoir;

public interface ReservoirDeleteCallback {
    void onSuccess();

    void onFailure(Exception e);
}
