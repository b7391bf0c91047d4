/*
 * Declares a lite metric message that serializes to a ByteString, a byte array, an OutputStream or
 * a CodedOutputStream, and reports its serialized size and parser. It converts to a nested
 * MessageBuilder through toBuilder or newBuilderForType, and that builder merges another message
 * and produces a message through build or buildPartial.
 */
package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.OutputStream;

public interface MetricMessageLite extends MessageLite {

    interface MessageBuilder extends Cloneable, MessageLite {
        MessageBuilder mergeFrom(MetricMessageLite other);

        MetricMessageLite build();

        MetricMessageLite buildPartial();
    }

    ByteString toByteString();

    byte[] toByteArray();

    void writeTo(OutputStream sink) throws IOException;

    void writeToCodedStream(CodedOutputStream output) throws IOException;

    int getSerializedSize();

    Parser<? extends MetricMessageLite> getParserForType();

    MessageBuilder toBuilder();

    MessageBuilder newBuilderForType();
}
