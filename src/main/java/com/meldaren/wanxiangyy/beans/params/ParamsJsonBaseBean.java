package com.meldaren.wanxiangyy.beans.params;

/**
 * Common parent of the request beans that are turned into JSON bodies with Gson. It adds no
 * fields of its own, so a subclass serializes to exactly its own fields.
 */
public class ParamsJsonBaseBean {
}
