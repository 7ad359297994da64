package org.ipify;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Stand-in for the ipify public-address client (its web service can't be reached here): answers
 * with this machine's first non-loopback address, IPv4 or IPv6 as asked.
 */
public class Ipify {
    public static String getPublicIp(boolean useIPv4) throws IOException {
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                boolean wanted = useIPv4 ? address instanceof Inet4Address : address instanceof Inet6Address;
                if (wanted && !address.isLoopbackAddress()) {
                    // May give a private address, unlike ipify's public one.
                    return address.getHostAddress();
                }
            }
        }
        throw new IOException("No network address");
    }
}
