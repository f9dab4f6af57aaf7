// Stand-in: a renamed piece of play-services-measurement (its service-side component: the parts its tasks use), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class DataSource {
    public Info info;
    public Connection connection;
    public Database database;

    public interface Info {
        void prepare();

        void applyInitial(RecordInfo record, ConfigParcel config);

        void applyUpdate(RecordInfo record, ConfigParcel config);
    }

    public interface Connection {
        void checkConnected();

        Service getService();
    }

    public interface Service {
        Object query(String packageName);
    }

    public interface Database {
        void ensureOpen();

        QueryEngine getQueryEngine();
    }

    public interface QueryEngine {
        Object query(String packageName, String userName, String key);
    }
}
