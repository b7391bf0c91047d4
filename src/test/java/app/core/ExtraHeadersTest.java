/*
 * Starts an in-process gRPC server whose one handler records the request headers and closes with
 * OK. The test then calls it through a channel wrapped by ExtraHeaders.create(extra). The call
 * starts with empty metadata, so the server seeing x-extra: yes shows that the interceptor adds
 * its own headers. A null argument to create throws NullPointerException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.grpc.CallOptions;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptors;
import io.grpc.ManagedChannel;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.testing.TestMethodDescriptors;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class ExtraHeadersTest {
    static final Metadata.Key<String> EXTRA = Metadata.Key.of("x-extra", Metadata.ASCII_STRING_MARSHALLER);

    @Test
    public void callsThroughTheInterceptorSendTheExtraHeaders() throws Exception {
        MethodDescriptor<Void, Void> method = TestMethodDescriptors.voidMethod();
        AtomicReference<Metadata> received = new AtomicReference<>();
        // generateName returns a unique in-process name, so servers from different tests do not
        // collide.
        String name = InProcessServerBuilder.generateName();
        // directExecutor runs the server's callbacks on the calling thread instead of a separate
        // executor.
        Server server = InProcessServerBuilder.forName(name).directExecutor()
                .addService(ServerServiceDefinition.builder(method.getServiceName()).addMethod(method, (call, headers) -> {
                    received.set(headers);
                    call.close(Status.OK, new Metadata());
                    // An empty listener is enough because the call is already closed before any
                    // message could arrive.
                    return new ServerCall.Listener<Void>() { };
                }).build()).build().start();
        ManagedChannel channel = InProcessChannelBuilder.forName(name).directExecutor().build();
        try {
            Metadata extra = new Metadata();
            extra.put(EXTRA, "yes");
            CountDownLatch closed = new CountDownLatch(1);
            ClientCall<Void, Void> call = ClientInterceptors.intercept(channel, ExtraHeaders.create(extra))
                    .newCall(method, CallOptions.DEFAULT);
            call.start(new ClientCall.Listener<Void>() {
                @Override
                public void onClose(Status status, Metadata trailers) {
                    closed.countDown();
                }
            }, new Metadata());
            // Waits up to five seconds for onClose; received is read only after that, once the
            // handler has run.
            assertTrue(closed.await(5, TimeUnit.SECONDS));
            assertEquals("yes", received.get().get(EXTRA));
        } finally {
            // Shutting down in finally frees the channel and server even when an assertion fails.
            channel.shutdownNow();
            server.shutdownNow();
        }
    }

    @Test(expected = NullPointerException.class)
    public void nullHeadersAreRefusedAtCreation() {
        ExtraHeaders.create(null);
    }
}
