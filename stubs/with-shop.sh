#!/usr/bin/env bash
# Stand-in for the shop's server: runs the command given with stubs/ShopServer.java answering on
# https://127.0.0.1:443, then stops it. The certificate goes to target/shop-keys.p12, which the
# JVMs of the tests and the start take as their trust store (see pom.xml), and the orders that
# the stand-in takes to target/shop-orders.txt.
set -u
cd "$(dirname "$0")/.."
mkdir -p target
java stubs/ShopServer.java stubs/shop-data.txt target/shop-keys.p12 target/shop-orders.txt \
    > target/shop-server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
until grep -q listening target/shop-server.log; do
    if ! kill -0 $server 2>/dev/null; then
        cat target/shop-server.log
        exit 1
    fi
    sleep 0.2
done
"$@"
