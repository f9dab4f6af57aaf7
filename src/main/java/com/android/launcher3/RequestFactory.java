/*
 * Holds the request description built for one reflected service method: the base URL, HTTP method,
 * relative URL, headers, media type, body and encoding flags, and parameter handlers.
 * RequestFactoryBuilder reads the method's annotations and generic parameter types through
 * reflection. parseHttpMethod records the HTTP verb and relative URL, checking that only one verb
 * is set and that no {name} placeholders appear in the query string. The RequestFactory
 * constructor then copies the builder's finished state into final fields, so the builder must be
 * fully filled in before it runs.
 */
package com.android.launcher3;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

public final class RequestFactory {
    public final Method method;
    public final HttpUrl requestType;
    public final String httpMethod;
    @Nullable
    public final String relativeUrl;
    @Nullable
    public final Headers responseType;
    @Nullable
    public final MediaType callAdapter;
    public final boolean hasBody;
    public final boolean isFormEncoded;
    public final boolean isKotlinSuspend;
    public final ParameterHandler<?>[] parameterHandlers;
    public final boolean isMultipart;

    public RequestFactory(RequestFactoryBuilder requestFactoryBuilder) {
        this.method = requestFactoryBuilder.method;
        // requestType holds the Retrofit base URL, read from the builder's retrofit at
        // construction time.
        this.requestType = requestFactoryBuilder.retrofit.baseUrl();
        this.httpMethod = requestFactoryBuilder.httpMethod;
        this.relativeUrl = requestFactoryBuilder.relativeUrl;
        this.responseType = requestFactoryBuilder.responseType;
        this.callAdapter = requestFactoryBuilder.callAdapter;
        this.hasBody = requestFactoryBuilder.hasBody;
        this.isFormEncoded = requestFactoryBuilder.isFormEncodedFlag;
        // isKotlinSuspend is taken from the builder's isSuspend, not from the builder's
        // isKotlinSuspend field.
        this.isKotlinSuspend = requestFactoryBuilder.isSuspend;
        this.parameterHandlers = requestFactoryBuilder.parameterHandlers;
        this.isMultipart = requestFactoryBuilder.multipartFlag;
    }

    public static final class RequestFactoryBuilder {
        /**
         * Matches a path placeholder such as "{id}" or "{user-id}": a letter followed by letters,
         * digits, '_' or '-' inside braces, with group 1 capturing the bare name.
         */
        public static final Pattern paramUrlPattern = Pattern.compile("\\{([a-zA-Z][a-zA-Z0-9_-]*)\\}");
        /**
         * The same name rule without braces, for checking a bare parameter name.
         */
        public static final Pattern paramNamePattern = Pattern.compile("[a-zA-Z][a-zA-Z0-9_-]*");
        @Nullable
        public Headers responseType;
        public boolean isStreaming;
        public boolean isKotlinSuspend;
        public boolean hasBody;
        @Nullable
        public MediaType callAdapter;
        public final Retrofit retrofit;
        public final Method method;
        public final Annotation[] methodAnnotations;
        public final Annotation[][] parameterAnnotations;
        public final Type[] parameterTypes;
        public boolean multipartFlag;
        public boolean isFormEncodedFlag;
        @Nullable
        public String httpMethod;
        public boolean hasHeaders;
        public boolean isPart;
        public boolean isOptional;
        public boolean isBodyRequired;
        public boolean isSuspend;
        @Nullable
        public String relativeUrl;
        @Nullable
        public Set<String> relativeUrlParamNames;
        @Nullable
        public ParameterHandler<?>[] parameterHandlers;
        public boolean bodyFlag;
        public boolean hasQuery;

        /**
         * Maps each of the eight primitive types to its wrapper class. void and any non-primitive
         * class are returned unchanged.
         */
        public static Class<?> boxIfPrimitive(Class<?> cls) {
            if (Boolean.TYPE == cls) {
                return Boolean.class;
            }
            if (Byte.TYPE == cls) {
                return Byte.class;
            }
            if (Character.TYPE == cls) {
                return Character.class;
            }
            if (Double.TYPE == cls) {
                return Double.class;
            }
            if (Float.TYPE == cls) {
                return Float.class;
            }
            if (Integer.TYPE == cls) {
                return Integer.class;
            }
            if (Long.TYPE == cls) {
                return Long.class;
            }
            return Short.TYPE == cls ? Short.class : cls;
        }

        /**
         * Rejects, with the error from ParameterErrors.parameterError naming parameter i, any type
         * that ParameterErrors.hasUnresolvableType reports.
         */
        public final void validateParameterType(int i, Type type) {
            if (ParameterErrors.hasUnresolvableType(type)) {
                throw ParameterErrors.parameterError(this.method, i, "Parameter type must not include a type variable or wildcard: %s", type);
            }
        }

        public final void parseHttpMethod(String httpMethod, String relativeUrl, boolean hasBody) {
            // A non-null httpMethod means a verb was already recorded, which leads to the error at
            // the end.
            String str = this.httpMethod;
            if (str == null) {
                this.httpMethod = httpMethod;
                this.hasBody = hasBody;
                // With an empty relative URL, only the verb and hasBody are stored, and
                // relativeUrl and relativeUrlParamNames stay null.
                if (relativeUrl.isEmpty()) {
                    return;
                }
                // 63 is '?', the start of the query string
                int indexOf = relativeUrl.indexOf(63);
                // A '?' as the last character leaves no query to check. For "users/{id}?sort=asc"
                // the '?' is at 10, the query "sort=asc" has no placeholder and passes, while
                // "users?q={q}" throws.
                if (indexOf != -1 && indexOf < relativeUrl.length() - 1) {
                    String substring = relativeUrl.substring(indexOf + 1);
                    if (paramUrlPattern.matcher(substring).find()) {
                        throw ParameterErrors.methodError(this.method, "URL query string \"%s\" must not have replace block. For dynamic query parameters use @Query.", substring);
                    }
                }
                this.relativeUrl = relativeUrl;
                Matcher matcher = paramUrlPattern.matcher(relativeUrl);
                // LinkedHashSet keeps placeholder names in order of appearance and collapses
                // duplicates, so "a/{id}/b/{id}" yields just {id}.
                Set<String> paramNames = new LinkedHashSet<>();
                while (matcher.find()) {
                    paramNames.add(matcher.group(1));
                }
                this.relativeUrlParamNames = paramNames;
                return;
            }
            throw ParameterErrors.methodError(this.method, "Only one HTTP method is allowed. Found: %s and %s.", str, httpMethod);
        }

        /**
         * The three reflective arrays are read once here; parameterTypes and parameterAnnotations
         * are both indexed by parameter position.
         */
        public RequestFactoryBuilder(Retrofit retrofit, Method method) {
            this.retrofit = retrofit;
            this.method = method;
            this.methodAnnotations = method.getAnnotations();
            this.parameterTypes = method.getGenericParameterTypes();
            this.parameterAnnotations = method.getParameterAnnotations();
        }
    }
}
