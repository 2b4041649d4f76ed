package com.obdeno.qbaobei.callback.http;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Start time in ms of the request last sent under each cache key, shared by all HttpTasks. HttpTask
 * puts the time when a request starts and 0 when it has delivered its result; a key whose stamp
 * is non-zero and younger than 60 s is treated as a request still in flight. The map is written
 * on the main thread and on the task threads, so it is concurrent.
 */
class RequestTracker {
    static final Map<String, Long> lastRequestTimes = new ConcurrentHashMap<String, Long>();
}
