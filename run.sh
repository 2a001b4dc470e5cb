#!/usr/bin/env bash
# Builds the MIDlet suite and starts it in MicroEmulator on the large (240x320) device,
# from the built jar, with JSR-75 file connections on and the stand-ins of stubs/:
# the ad server stand-in (reached as the HTTP proxy) and the SMS stand-in (ahead of the jsr-120 jar).
# The phone's files (record stores, the photos folder) are kept under target/phone-home.
set -e
cd "$(dirname "$0")"
mvn -q -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/phone.classpath
CP="target/test-classes:target/smart-yoga-pro.jar:$(cat target/phone.classpath)"
PORT=${AD_PORT:-8642}
mkdir -p target/phone-home/.microemulator/filesystem/c/photos
java -cp "$CP" AdServer "$PORT" &
ADS=$!
trap 'kill $ADS' EXIT
java -cp "$CP" -Duser.home=target/phone-home -Dfileconn.dir.photos=file:///c/photos/ \
  -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$PORT" -Dsms.log=target/sms.log \
  org.microemu.app.Main --device org/microemu/device/large/device.xml \
  --impl org.microemu.cldc.file.FileSystem --usesystemclassloader obbeZa.EngineMidlet
