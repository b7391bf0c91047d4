/*
 * Builds a gRPC client interceptor that adds a fixed set of metadata headers to each call made
 * through it. interceptCall wraps the channel's new call in HeadersForwardingCall. When that call
 * starts, the stored headers are merged into the outgoing metadata before start is passed on to
 * the delegate.
 */
package app.core;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

public final class ExtraHeaders {
    public static ClientInterceptor create(Metadata extraHeaders) {
        return new ExtraHeadersInterceptor(extraHeaders);
    }

    public static final class ExtraHeadersInterceptor implements ClientInterceptor {

        public final Metadata headers;

        public ExtraHeadersInterceptor(Metadata extraHeaders) {
            // Null is rejected here, so start never merges a null header set.
            this.headers = Preconditions.checkNotNull(extraHeaders, "extraHeaders");
        }

        @Override
        public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(
                MethodDescriptor<ReqT, RespT> method, CallOptions callOptions, Channel channel) {
            return new HeadersForwardingCall<>(channel.newCall(method, callOptions));
        }

        public final class HeadersForwardingCall<ReqT, RespT>
                extends ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT> {

            public HeadersForwardingCall(ClientCall<ReqT, RespT> delegate) {
                super(delegate);
            }

            @Override
            public void start(Listener<RespT> responseListener, Metadata headers) {
                // merge adds the stored entries to the caller's headers rather than replacing
                // them, so a key set by both sides carries both values.
                headers.merge(ExtraHeadersInterceptor.this.headers);
                super.start(responseListener, headers);
            }
        }
    }
}
