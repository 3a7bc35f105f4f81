/*
 * Stores onExecute's result when execute runs; getResult returns null until execute has been
 * called.
 */
package com.pelberio.mobileballistics.repositories.base;

public abstract class Transaction<ResultType> {

    private ResultType result;
    protected Object transactionData;

    public ResultType getResult() {
        return this.result;
    }

    public void execute() {
        result = onExecute();
    }

    protected abstract ResultType onExecute();
}
