/*
 * Multiplexes three callbacks behind one Function2, chosen by kind. Kinds 0 and 1 replay
 * ProxyComposables.ContentHeader or ContentFooter with the stored modifier. Kind 2 builds a
 * complete IPv4/UDP packet that carries a reply for a FlowKey and passes it to
 * PacketRouter.writeToTun. The packet is laid out in one ByteBuffer in this order: a 20-byte IP
 * header and its checksum, then an 8-byte UDP header and the payload, then a UDP checksum taken
 * over a pseudo-header plus the UDP segment.
 */
package app.vpn.ui;

import java.net.InetAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import app.zaldario.relay.FlowKey;
import app.zaldario.relay.PacketRouter;
import app.ui.ProxyComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class UdpPacketWriter implements Function2 {

    public final int kind;

    /**
     * Holds a p0.o_2 for kinds 0 and 1 and a PacketRouter for kind 2. invoke casts it according to
     * kind without checking, so target and kind must agree.
     */
    public final Object target;

    public UdpPacketWriter(PacketRouter packetRouter) {
        this.kind = 2;
        this.target = packetRouter;
    }

    public UdpPacketWriter(p0.o_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.target = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                p0.o_2 modifier = (p0.o_2) target;
                d0.p_2 composer = (d0.p_2) obj;
                ((Integer) obj2).intValue();
                ProxyComposables.ContentHeader(modifier, composer, d0.d_2.Q(1));
                break;
            }
            case 1: {
                p0.o_2 modifier = (p0.o_2) target;
                d0.p_2 composer = (d0.p_2) obj;
                ((Integer) obj2).intValue();
                ProxyComposables.ContentFooter(modifier, composer, d0.d_2.Q(1));
                break;
            }
            default: {
                PacketRouter packetRouter = (PacketRouter) target;
                FlowKey flowKey = (FlowKey) obj;
                byte[] response = (byte[]) obj2;
                Intrinsics.checkNotNullParameter(flowKey, "flow");
                Intrinsics.checkNotNullParameter(response, "response");
                // The reply travels from the flow's destination back to its source
                InetAddress fromAddress = flowKey.dstAddress;
                InetAddress toAddress = flowKey.srcAddress;
                int fromPort = flowKey.dstPort;
                int toPort = flowKey.srcPort;
                // Leaves room for the 20-byte IP header, the 8-byte UDP header and the payload. A
                // 100-byte response gives 128 bytes, and that value is written into the
                // total-length field.
                int totalLength = response.length + 28;
                ByteBuffer buffer = ByteBuffer.allocate(totalLength);
                // IPv4 header: version 4, header length 20, no DSCP
                buffer.put((byte) 69);
                buffer.put((byte) 0);
                buffer.putShort((short) totalLength);
                // Reads and advances the router's shared nextId. Only the low 16 bits fit the
                // header, so an id of 65536 is sent as 0.
                int id = packetRouter.nextId.getAndIncrement();
                int allOnes = 65535;
                buffer.putShort((short) (id & 0xffff));
                // Don't Fragment, TTL 64, protocol UDP, checksum filled in below
                buffer.putShort((short) 16384);
                buffer.put((byte) 64);
                buffer.put((byte) 17);
                buffer.putShort((short) 0);
                // Assumes 4-byte IPv4 addresses. The header layout and the pseudo-header sum below
                // both expect exactly four bytes per address.
                buffer.put(fromAddress.getAddress());
                buffer.put(toAddress.getAddress());
                byte[] header = buffer.array();
                Intrinsics.checkNotNullExpressionValue(header, "array(...)");
                // ipChecksum receives the whole backing array while everything past byte 20 is
                // still zero. The absolute putShort at index 10 stores the result without moving
                // the position, and position(20) then pins the position at the start of the UDP
                // header.
                buffer.putShort(10, (short) PacketRouter.ipChecksum(header));
                int offset = 20;
                ((Buffer) buffer).position(20);
                // UDP header and payload, checksum filled in below
                buffer.putShort((short) fromPort);
                buffer.putShort((short) toPort);
                // The UDP length covers the header plus the payload, so 100 payload bytes give
                // 108.
                buffer.putShort((short) (response.length + 8));
                buffer.putShort((short) 0);
                buffer.put(response);
                byte[] fromBytes = fromAddress.getAddress();
                Intrinsics.checkNotNullExpressionValue(fromBytes, "getAddress(...)");
                byte[] toBytes = toAddress.getAddress();
                Intrinsics.checkNotNullExpressionValue(toBytes, "getAddress(...)");
                byte[] packet = buffer.array();
                Intrinsics.checkNotNullExpressionValue(packet, "array(...)");
                int length = response.length;
                // Pseudo-header: addresses, protocol and UDP length
                int fromHigh = (fromBytes[0] & 0xff) << 8 | fromBytes[1] & 0xff;
                int fromLowHigh = (fromBytes[2] & 0xff) << 8;
                // The pseudo-header is summed as 16-bit words: two words per address, then
                // protocol 17, then the UDP length again.
                int sum = fromHigh + (fromBytes[3] & 0xff | fromLowHigh) + ((toBytes[0] & 0xff) << 8 | toBytes[1] & 0xff)
                        + ((toBytes[2] & 0xff) << 8 | toBytes[3] & 0xff) + 17 + (length + 8);
                // Sum the UDP header and payload as 16-bit words, skipping the checksum field
                while (true) {
                    int end = length + 28;
                    if (offset >= end) {
                        break;
                    }
                    int next = offset + 1;
                    int word;
                    // Each pair of bytes forms a big-endian word, and offset 26 is skipped because
                    // it is the checksum field, still zero. An odd final byte is padded with a
                    // zero low byte: with 3 payload bytes, end is 31 and byte 30 contributes
                    // packet[30] << 8.
                    if (next < end) {
                        if (offset != 26) {
                            word = (packet[offset] & 0xff) << 8 | packet[next] & 0xff;
                            sum += word;
                        }
                    } else {
                        word = (packet[offset] & 0xff) << 8;
                        sum += word;
                    }
                    offset += 2;
                }
                // Folds carries back into the low 16 bits until none remain, as one's-complement
                // addition requires. For example, 0x1FFFE becomes 0xFFFE + 1 = 0xFFFF.
                while (true) {
                    int carry = sum >> 16;
                    if (carry == 0) {
                        break;
                    }
                    sum = (sum & 0xffff) + carry;
                }
                int checksum = ~sum & 0xffff;
                // A zero UDP checksum is sent as all ones
                buffer.putShort(26, (short) (checksum != 0 ? checksum : allOnes));
                byte[] result = buffer.array();
                Intrinsics.checkNotNullExpressionValue(result, "array(...)");
                packetRouter.writeToTun(result);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
