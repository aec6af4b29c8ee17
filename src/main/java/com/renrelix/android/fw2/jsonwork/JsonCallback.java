package com.renrelix.android.fw2.jsonwork;

/**
 * 任务执行完成后的回调
 */
public interface JsonCallback<T> {
    /**
     * @param type   任务类型
     * @param result 任务结果
     * @param params 启动任务时附带的参数
     * @return 是否处理成功
     */
    boolean onResult(int type, T result, Object... params);
}
