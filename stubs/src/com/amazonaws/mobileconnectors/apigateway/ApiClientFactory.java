/*
 * Stand-in for com.amazonaws.mobileconnectors.apigateway.ApiClientFactory
 * (aws-android-sdk-apigateway-core, not served). build(Class) returns a java.lang.reflect.Proxy of a
 * client interface annotated with @Service; each @Operation method really sends its HTTP method to
 * endpoint + path (OkHttp), with its argument (if any) as a JSON body (Gson), and parses the JSON
 * response into the method's return type. A non-2xx answer or a failed exchange throws
 * ApiClientException (status code 0 when no answer came).
 *
 * Differences from the real client: requests are not SigV4-signed (the credentials provider is kept
 * but never asked for credentials, since Cognito can't be reached here), and there are no retries.
 *
 * Endpoint: the @Service endpoint, unless endpoint(String) was given. The system property
 * "peeqr.backend" (e.g. "http://127.0.0.1:8080"), read at each call, replaces the scheme, host and port of the
 * chosen endpoint and keeps its stage path, so one replacement server can answer every API.
 */
package com.amazonaws.mobileconnectors.apigateway;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobileconnectors.apigateway.annotation.Operation;
import com.amazonaws.mobileconnectors.apigateway.annotation.Service;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ApiClientFactory {

    /** Setting that points every API Gateway client at another host (see the top comment). */
    public static final String ENDPOINT_PROPERTY = "peeqr.backend";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private String endpoint;
    private AWSCredentialsProvider provider;
    private ClientConfiguration clientConfiguration;

    public ApiClientFactory endpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    public ApiClientFactory credentialsProvider(AWSCredentialsProvider provider) {
        this.provider = provider;
        return this;
    }

    public ApiClientFactory clientConfiguration(ClientConfiguration clientConfiguration) {
        this.clientConfiguration = clientConfiguration;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T build(Class<T> apiClass) {
        if (apiClass == null) {
            throw new IllegalArgumentException("Missing API class");
        }
        String base = endpoint;
        if (base == null) {
            Service service = apiClass.getAnnotation(Service.class);
            if (service == null) {
                throw new IllegalArgumentException(apiClass.getName() + " is not annotated with @Service");
            }
            base = service.endpoint();
        }

        ClientConfiguration config = clientConfiguration != null ? clientConfiguration : new ClientConfiguration();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(config.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(config.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(config.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .build();

        return (T) Proxy.newProxyInstance(apiClass.getClassLoader(), new Class<?>[] {apiClass},
                new Handler(apiClass.getSimpleName(), base, client));
    }

    /** Keeps the stage path of base and takes scheme, host and port from override. */
    static String applyOverride(String base, String override) {
        if (override == null || override.trim().isEmpty()) {
            return base;
        }
        HttpUrl original = HttpUrl.parse(base);
        HttpUrl target = HttpUrl.parse(override.trim());
        if (original == null || target == null) {
            throw new IllegalArgumentException("Invalid endpoint: " + base + " / " + override);
        }
        return original.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port())
                .build().toString();
    }

    private static final class Handler implements InvocationHandler {
        private final String serviceName;
        private final String base;
        private final OkHttpClient client;
        private final Gson gson = new Gson();

        Handler(String serviceName, String base, OkHttpClient client) {
            this.serviceName = serviceName;
            this.base = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
            this.client = client;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return serviceName + " client for " + base;
                }
            }
            Operation operation = method.getAnnotation(Operation.class);
            if (operation == null) {
                throw new UnsupportedOperationException(method.getName() + " is not annotated with @Operation");
            }
            String httpMethod = operation.method().toUpperCase();
            Object body = args != null && args.length > 0 ? args[0] : null;

            RequestBody requestBody = null;
            if (body != null) {
                requestBody = RequestBody.create(JSON, gson.toJson(body));
            } else if (!"GET".equals(httpMethod) && !"HEAD".equals(httpMethod)) {
                requestBody = RequestBody.create(JSON, new byte[0]);
            }
            Request request = new Request.Builder()
                    .url(applyOverride(base, System.getProperty(ENDPOINT_PROPERTY)) + operation.path())
                    .header("Accept", "application/json")
                    .method(httpMethod, requestBody)
                    .build();

            String content;
            int code;
            Response response = null;
            try {
                response = client.newCall(request).execute();
                code = response.code();
                content = response.body() != null ? response.body().string() : "";
            } catch (IOException e) {
                ApiClientException error = new ApiClientException("Unable to execute HTTP request: " + e.getMessage(), e);
                error.setServiceName(serviceName);
                error.setStatusCode(0);
                throw error;
            } finally {
                if (response != null) {
                    response.close();
                }
            }

            if (code < 200 || code >= 300) {
                ApiClientException error = new ApiClientException(content.isEmpty() ? response.message() : content);
                error.setServiceName(serviceName);
                error.setStatusCode(code);
                error.setErrorCode(response.header("x-amzn-ErrorType"));
                error.setRequestId(response.header("x-amzn-RequestId"));
                throw error;
            }

            Type returnType = method.getGenericReturnType();
            if (returnType == void.class || returnType == Void.class || content.isEmpty()) {
                return null;
            }
            return gson.fromJson(content, returnType);
        }
    }
}
