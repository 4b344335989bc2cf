/*
 * Abstract base for the touch-event decorators; the constructor stores the shared ColumnContext
 * and the next IDecorator in the chain, and accepts null for that next decorator.
 */
package cn.zalvetro.android.company.view.columnview.processor;

import cn.zalvetro.android.company.view.columnview.ColumnView;

/**
 * 所有的装饰者应该实现此接口
 */
public abstract class Decorator implements IDecorator {
    /**
     * Context
     *
     */
    protected ColumnView.ColumnContext cp;
    /**
     * 当前装饰者内指向的下一个装饰者，如果不想链接，不用管
     *
     */
    protected IDecorator decorator;

    public Decorator(ColumnView.ColumnContext processor, IDecorator decorator) {
        cp = processor;
        this.decorator = decorator;
    }
}
