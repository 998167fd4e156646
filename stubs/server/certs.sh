#!/bin/sh
# The stand-in server's own key and certificate, and the trust store the app's JVM is given,
# with a name for every host the app's code calls. Made at build time into the folder given.
set -e
dir="$1"
[ -f "$dir/truststore.p12" ] && exit 0
mkdir -p "$dir"
SAN="dns:localhost,ip:127.0.0.1"
for host in $(grep -v '^#' "$(dirname "$0")/hosts" | cut -d' ' -f2-); do
  [ "$host" = localhost ] || SAN="$SAN,dns:$host"
done
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 9000 \
  -dname "CN=stand-in listings server" -ext "SAN=$SAN" \
  -keystore "$dir/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias standin -keystore "$dir/server.p12" -storepass changeit -file "$dir/server.crt"
keytool -importcert -noprompt -alias standin -file "$dir/server.crt" \
  -keystore "$dir/truststore.p12" -storetype PKCS12 -storepass changeit
